/*
 * Stand-in for Grails' grails.test.mixin.TestMixin: names the mixins of a spec. Every spec runs in
 * the stand-in integration test container (grails.standin.IntegrationTestContainer), so the mark
 * itself does nothing.
 */
package grails.test.mixin

@interface TestMixin {
    Class[] value()
}
