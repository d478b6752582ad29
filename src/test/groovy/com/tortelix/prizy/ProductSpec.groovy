/*
 * Unit specification for the Product domain class, using Spock with the Grails TestFor mixin; its
 * setup and cleanup bodies are empty; its test checks the rules that Product's constraints declare.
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
        when:
        def blankName = new Product(name: ' ', barcode: '123')
        def noBarcode = new Product(name: 'Tea')

        then:
        blankName.save() == null
        blankName.errors.getFieldError('name').code == 'blank'
        noBarcode.save() == null
        noBarcode.errors.getFieldError('barcode').code == 'nullable'
        new Product(name: 'Tea', barcode: '123').save().id
    }
}
