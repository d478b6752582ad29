/*
 * Spock unit specification for the Price domain class, which @TestFor sets up for testing; its
 * setup, cleanup and test methods are empty.
 */
package com.tortelix.prizy

import grails.test.mixin.TestFor
import spock.lang.Specification

/**
 * See the API for {@link grails.test.mixin.domain.DomainClassUnitTestMixin} for usage instructions
 */
@TestFor(Price)
class PriceSpec extends Specification {

    def setup() {
    }

    def cleanup() {
    }

    void "test something"() {
    }
}
