/*
 * Computes price statistics for one product from its stored Price rows: the average, lowest,
 * highest, a trimmed and marked-up ideal price, and a count. Each method runs its own query,
 * matching Price rows by the id of their associated product. Every method except the count returns
 * 0 when the product has no prices.
 */
package com.tortelix.prizy

import grails.transaction.Transactional

@Transactional
class FirstProductService implements ProductServiceInterface {

    BigDecimal getAveragePrice(Long productId) {
        BigDecimal averagePrice = 0
        List prices = Price.withCriteria {
            product {
                eq 'id', productId
            }
        }
        if (prices.size() != 0) {
            prices.each { price ->
                averagePrice += price.price

            }
            // Division happens only after the empty check, so it never divides by zero; prices 10,
            // 20, 30 give 60 / 3 = 20.
            averagePrice /= prices.size()
        } else {
            averagePrice = 0
        }
        averagePrice
    }

    BigDecimal getLowestPrice(Long productId) {
        BigDecimal lowestPrice = 0
        def query = Price.where {
            product {
                eq 'id', productId
            }
        }

        // Sorting ascending and taking one row yields the cheapest; a null result, meaning no
        // prices, leaves 0.
        def result = query.find(max: 1, sort: "price", order: "asc")
        if (result != null) {
            lowestPrice = result.price
        }
        lowestPrice
    }

    BigDecimal getHighestPrice(Long productId) {
        BigDecimal highestPrice = 0
        def query = Price.where {
            product {
                eq 'id', productId
            }
        }
        def result = query.find(max: 1, sort: "price", order: "desc")
        if (result != null) {
            highestPrice = result.price
        }
        highestPrice
    }

    // Averages the prices without the two highest and the two lowest, then adds 20%
    BigDecimal getIdealPrice(Long productId) {
        BigDecimal idealPrice = 0
        final ELEMENTS_DISCARDED_FROM_THE_LIST = 4
        def query = Price.where {
            product {
                eq 'id', productId
            }
        }
        def list = query.list(sort: "price", order: "desc")
        // At least five prices are needed so that one survives the four discarded; with four or
        // fewer the result is 0.
        if (list.size() > ELEMENTS_DISCARDED_FROM_THE_LIST) {
            def counter = 0
            for (price in list) {
                // Because the list is sorted descending, indices 0 and 1 hold the two highest and
                // the last two hold the two lowest; for 50, 40, 30, 20, 10, 5 it keeps 30 and 20,
                // averaging 25, plus 20% gives 30.
                if (counter != 0 && counter != 1 && counter != list.size() - 2 && counter != list.size() - 1) {
                    idealPrice += price.price
                }
                counter++
            }
            idealPrice /= list.size() - ELEMENTS_DISCARDED_FROM_THE_LIST
            idealPrice += idealPrice * 0.2
        } else {
            idealPrice = 0
        }
        idealPrice
    }

    Integer getNumberOfPricesCollected(Long productId) {
        def query = Price.where {
            product {
                eq 'id', productId
            }
        }
        query.count()
    }

}
