/*
 * Seeds the database at application startup with two products and a list of store prices for each
 * one. Grails runs the init closure when the application starts and the destroy closure when it
 * shuts down. Each product is saved before the prices that point to it. A failed save is logged
 * and does not stop the later steps.
 */
import com.tortelix.prizy.Price
import com.tortelix.prizy.Product

class BootStrap {

    /**
     * Prices for a product are still built and saved even if that product failed to save, so a
     * product error here is likely to show up again as errors on its prices.
     */
    def init = { servletContext ->
        Product firstProduct = new Product(name: "Monitor", barcode: 123456, description: "Dell Computers Monitor 23 inches")
        Product secondProduct = new Product(name: "Keyboard", barcode: 888888, description: "Apple Keyboard with numeric pad")

        if(!firstProduct.save()){
            // GORM save() returns null when validation fails, so this branch runs only on failure.
            log.error("Could not save firstProduct")
            // The errors object holds the validation messages that explain which fields were
            // rejected.
            log.error("${firstProduct.errors}")
        }
        if(!secondProduct.save()){
            log.error("Could not save secondProduct")
            log.error("${secondProduct.errors}")
        }
        
        //1st product prices
        Price firstPriceForFirstProduct = new Price(store: "La cava", price: 100, notes: "This is a nice price", product: firstProduct)
        Price secondPriceForFirstProduct = new Price(store: "Cordoba", price: 90, notes: "Products in bad contions", product: firstProduct)
        Price thirdPriceForFirstProduct = new Price(store: "Walmart", price: 95, notes: "Only product available in the store", product: firstProduct)
        
        if(!firstPriceForFirstProduct.save()){
            // The first product gets three prices from three different stores: 100, 90 and 95.
            log.error("Could not save firstPriceForFirstProduct")
            log.error("${firstPriceForFirstProduct.errors}")
        }
        if(!secondPriceForFirstProduct.save()){
            log.error("Could not save secondPriceForFirstProduct")
            log.error("${secondPriceForFirstProduct.errors}")
        }
        if(!thirdPriceForFirstProduct.save()){
            log.error("Could not save thirdPriceForFirstProduc")
            log.error("${thirdPriceForFirstProduct.errors}")
        }
        
        //2nd product prices
        Price firstPriceForSecondProduct = new Price(store: "Clases", price: 100, notes: "This is a nice price", product: secondProduct)
        Price secondPriceForSecondProduct = new Price(store: "Baires", price: 90, notes: "Products in bad contions", product: secondProduct)
        Price thirdPriceForSecondProduct = new Price(store: "Olimpia", price: 80, notes: "Only product available in the store", product: secondProduct)
        Price fourthPriceForSecondProduct = new Price(store: "Olimpia", price: 70, notes: "Only product available in the store", product: secondProduct)
        Price fifthPriceForSecondProduct = new Price(store: "Walmart", price: 60, notes: "This is a nice price", product: secondProduct)
        Price sixthPriceForSecondProduct = new Price(store: "Disco", price: 50, notes: "Products in bad contions", product: secondProduct)
        Price seventhPriceForSecondProduct = new Price(store: "Fravega", price: 40, notes: "Only product available in the store", product: secondProduct)
        Price eighthPriceForSecondProduct = new Price(store: "Cordiez", price: 30, notes: "Only product available in the store", product: secondProduct)
       
        if(!firstPriceForSecondProduct.save()){
            // The second product gets eight prices that fall in steps of ten, from 100 down to 30.
            log.error("Could not save firstPriceForSecondProduct")
            log.error("${firstPriceForSecondProduct.errors}")
        }
        if(!secondPriceForSecondProduct.save()){
            log.error("Could not save secondPriceForSecondProduct")
            log.error("${secondPriceForSecondProduct.errors}")
        }
        if(!thirdPriceForSecondProduct.save()){
            log.error("Could not save thirdPriceForSecondProduc")
            log.error("${thirdPriceForSecondProduct.errors}")
        }
        if(!fourthPriceForSecondProduct.save()){
            // The fourth price uses the same store as the third, so one product has two prices
            // from one store, at 80 and 70.
            log.error("Could not save fourthPriceForSecondProduc")
            log.error("${fourthPriceForSecondProduct.errors}")
        }
        fifthPriceForSecondProduct.save()
        sixthPriceForSecondProduct.save()
        seventhPriceForSecondProduct.save()
        eighthPriceForSecondProduct.save()
        
    }
    /**
     * Nothing is cleaned up at shutdown.
     */
    def destroy = {
    }
}
