/*
 * Declares price queries for one product, chosen by its Long id, returning BigDecimal prices or an
 * Integer count.
 */
package com.tortelix.prizy

/**
 * Service Interface for product results
 *
 */
interface ProductServiceInterface {

    BigDecimal getAveragePrice(Long id)
    BigDecimal getLowestPrice(Long id)
    BigDecimal getHighestPrice(Long id)
    BigDecimal getIdealPrice(Long id)
    Integer getNumberOfPricesCollected(Long id)

}
