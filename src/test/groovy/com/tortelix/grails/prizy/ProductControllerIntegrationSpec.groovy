/*
 * Integration check that calls redirectTest on a hand-built ProductController and checks where
 * the response redirects the client.
 */
package com.tortelix.grails.prizy

import com.tortelix.prizy.ProductController
import groovy.util.logging.Commons
import spock.lang.Specification

@Commons
class ProductControllerIntegrationSpec extends Specification {
    
    def productService
    
    def setup() {
    }

    def cleanup() {
    }
    
    void test_something() {
        when:
        def pc = new ProductController()
        // The controller is built with new, so the service the spec receives is passed to it here.
        pc.productService = productService
        pc.redirectTest()

        then:
        // redirectTest should send the client to the index page
        pc.response.redirectedUrl == "/product/index"
    }
}
