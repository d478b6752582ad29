/*
 * Unit specification for the Product domain class, using Spock with the Grails TestFor mixin; its
 * setup, cleanup and test bodies are empty.
 */
package com.tortelix.prizy

import grails.test.mixin.TestFor
import org.junit.Test
import spock.lang.Specification

/**
 * See the API for {@link grails.test.mixin.domain.DomainClassUnitTestMixin} for Domain class unit testing.
 */
@TestFor(Product)
class ProductSpec extends Specification {

    private setup() {
    }

    private cleanup() {
    }

    @Test
    void test_something() {
    }
}
