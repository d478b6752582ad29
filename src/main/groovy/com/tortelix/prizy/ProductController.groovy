/*
 * Grails controller for products, holding the product service that the host injects by name.
 */
package com.tortelix.prizy

class ProductController {

    def productService

    /**
     * Sends the client to the index page, /product/index.
     */
    def redirectTest() {
        redirect(action: "index")
    }
}
