/*
 * Spock unit specification for the Price domain class, which @TestFor sets up for testing; its
 * setup and cleanup methods are empty; its test checks the rules of Price's constraints and belongsTo.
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

    void "test constraints"() {
        when:
        def product = new Product(name: 'Tea', barcode: 123)
        def forUnsaved = new Price(store: 'Shop', price: 10, notes: 'Fresh', product: product)
        forUnsaved.save()
        product.save()
        def blankStore = new Price(store: '', price: 10, notes: 'Fresh', product: product)
        def noPrice = new Price(store: 'Shop', notes: 'Fresh', product: product)

        then:
        forUnsaved.id == null
        forUnsaved.errors.getFieldError('product').code == 'unsaved'
        blankStore.save() == null
        blankStore.errors.getFieldError('store').code == 'blank'
        noPrice.save() == null
        noPrice.errors.getFieldError('price').code == 'nullable'
        new Price(store: 'Shop', price: '9.50', notes: 'Fresh', product: product).save().id
    }
}
