/*
 * Grails domain class storing one store's price for a single product.
 */
package com.tortelix.prizy

class Price {

	String store
	BigDecimal price
	
	String notes

	/**
	 * Deleting the owning Product also deletes its prices.
	 */
	static belongsTo = [ product: Product ]

    static constraints = {
		store(blank:false)
		price(blank:false, nullable:false)
    }
}
