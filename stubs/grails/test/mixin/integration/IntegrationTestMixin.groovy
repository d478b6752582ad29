/*
 * Stand-in for Grails' grails.test.mixin.integration.IntegrationTestMixin, named by @TestMixin.
 * The stand-in integration test container (grails.standin.IntegrationTestContainer) does its work.
 */
package grails.test.mixin.integration

class IntegrationTestMixin {
}
