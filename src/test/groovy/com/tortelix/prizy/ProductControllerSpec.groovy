/*
 * Saves a product with one price through GORM, gives a hand-built controller the injected product
 * service, then checks the lowest price that service reports for the product's id.
 */
package com.tortelix.prizy

import grails.test.mixin.TestMixin
import grails.test.mixin.integration.IntegrationTestMixin
import spock.lang.Specification

@TestMixin(IntegrationTestMixin)
class ProductControllerSpec extends Specification {

    /**
     * Filled by name by the integration test container.
     */
    def productService

    private def setup() {
    }

    private def cleanup() {
    }

    void testLowestPriceThroughControllerService() {

        def product = new Product(
                name: 'Nuevo',
                barcode: '123456',
                description: 'Un gran producto'
        )
        def price = new Price(
                store: 'Integration Store',
                price: 100,
                notes: 'Some Notes',
                product: product
        )

        // The product is saved first so it has an id before the price that points to it is saved.
        product.save()
        price.save()

        when:
        def pc = new ProductController()
        // A controller made with new gets no injection, so the service is set by hand.
        pc.productService = productService

        then:
        assert pc.productService.getLowestPrice(product.id) == 100

    }
}
