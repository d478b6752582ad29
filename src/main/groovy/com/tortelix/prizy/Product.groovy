/*
 * Grails entity for a named, barcoded product with an optional description and many Price records.
 */
package com.tortelix.prizy

import grails.persistence.Entity

@Entity
class Product {
    String name
    Integer barcode

    String description
    static hasMany = [prices: Price]

    static constraints = {
        name blank: false
        barcode blank: false
        description nullable: true
    }

    /**
     * Gives barcode then name, so 123 and Tea become "123 : Tea".
     */
    public String toString() {
        return this.barcode + " : " + this.name
    }
}
