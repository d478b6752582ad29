/*
 * Checks the price statistics that the product service reports for a single product. Each feature
 * method builds one product and several prices from the same store, and saves the product before
 * its prices. It then asks productService for one figure by the product's id and asserts a fixed
 * expected value. The five features cover the lowest, highest, average and ideal price and the
 * count of prices collected; a last one covers a product with no prices and one with four.
 */
package com.tortelix.prizy

import spock.lang.Specification

class FirstProductServiceSpec extends Specification {

    /**
     * Service under test, declared untyped; every feature calls it only with the saved product's
     * id and compares the single value it returns.
     */
    def productService

    def "test LowestPrice"() {
        when:
        def productA = new Product(name: 'Nuevo', barcode: '123456', description: 'Un gran producto')
        def priceA = new Price(store: "Integration Store", price: 100, notes: "Some Notes", product: productA)
        def priceB = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        def priceC = new Price(store: "Integration Store", price: 200, notes: "Some Notes", product: productA)
        // The product is saved before its prices so that they point at a stored product, and so
        // that productA.id exists for the query in the then block.
        productA.save()
        priceA.save()
        priceB.save()
        priceC.save()

        then:
        assert productService.getLowestPrice(productA.id) == 100
    }

    def "test HighestPrice"() {
        when:
        def productA = new Product(name: 'Nuevo', barcode: '123456', description: 'Un gran producto')
        def priceA = new Price(store: "Integration Store", price: 100, notes: "Some Notes", product: productA)
        def priceB = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        // The repeated 150 entries, here and in priceE, check that duplicate values from the same
        // store do not disturb the result.
        def priceC = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        def priceD = new Price(store: "Integration Store", price: 200, notes: "Some Notes", product: productA)
        def priceE = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        productA.save()
        priceA.save()
        priceB.save()
        priceC.save()
        priceD.save()
        priceE.save()

        then:
        assert productService.getHighestPrice(productA.id) == 200
    }

    def "test AveragePrice"() {
        when:
        def productA = new Product(name: 'Nuevo', barcode: '123456', description: 'Un gran producto')
        def priceA = new Price(store: "Integration Store", price: 100, notes: "Some Notes", product: productA)
        def priceB = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        def priceC = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        def priceD = new Price(store: "Integration Store", price: 200, notes: "Some Notes", product: productA)
        def priceE = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        productA.save()
        priceA.save()
        priceB.save()
        priceC.save()
        priceD.save()
        priceE.save()

        then:
        assert productService.getAveragePrice(productA.id) == 150
    }

    def "test idealPrice"() {
        when:
        def productA = new Product(name: 'Nuevo', barcode: '123456', description: 'Un gran producto')
        def priceA = new Price(store: "Integration Store", price: 100, notes: "Some Notes", product: productA)
        def priceB = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        def priceC = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        def priceD = new Price(store: "Integration Store", price: 200, notes: "Some Notes", product: productA)
        def priceE = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        productA.save()
        priceA.save()
        priceB.save()
        priceC.save()
        priceD.save()
        priceE.save()

        then:
        assert productService.getIdealPrice(productA.id) == 180
    }

    def "test numberOfPricesCollected"() {
        when:
        def productA = new Product(name: 'Nuevo', barcode: '123456', description: 'Un gran producto')
        def priceA = new Price(store: "Integration Store", price: 100, notes: "Some Notes", product: productA)
        def priceB = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        def priceC = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        def priceD = new Price(store: "Integration Store", price: 200, notes: "Some Notes", product: productA)
        def priceE = new Price(store: "Integration Store", price: 150, notes: "Some Notes", product: productA)
        productA.save()
        priceA.save()
        priceB.save()
        priceC.save()
        priceD.save()
        priceE.save()

        then:
        assert productService.getNumberOfPricesCollected(productA.id) == 5
    }

    def "test figures without prices or with four prices"() {
        when:
        def noPrices = new Product(name: 'Vacio', barcode: '111111').save()
        def fourPrices = new Product(name: 'Nuevo', barcode: '123456').save()
        [100, 150, 200, 250].each {
            new Price(store: "Integration Store", price: it, notes: "Some Notes", product: fourPrices).save()
        }

        then:
        productService.getAveragePrice(noPrices.id) == 0
        productService.getLowestPrice(noPrices.id) == 0
        productService.getHighestPrice(noPrices.id) == 0
        productService.getIdealPrice(noPrices.id) == 0
        productService.getNumberOfPricesCollected(noPrices.id) == 0
        productService.getIdealPrice(fourPrices.id) == 0
        productService.getNumberOfPricesCollected(fourPrices.id) == 4
    }
}
