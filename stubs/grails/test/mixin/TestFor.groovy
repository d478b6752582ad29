/*
 * Stand-in for Grails' grails.test.mixin.TestFor: names the class a spec tests. Every spec runs in
 * the stand-in integration test container (grails.standin.IntegrationTestContainer), which sets up
 * the domain classes, so the mark itself does nothing.
 */
package grails.test.mixin

@interface TestFor {
    Class value()
}
