/*
 * Checks what BootStrap seeded when the host started, through the product service.
 */
import com.tortelix.prizy.Price
import spock.lang.Specification

class BootStrapSpec extends Specification {

    /**
     * Before each feature, the integration test container sets this to the host's productService
     * bean, matched by name.
     */
    def productService

    def "BootStrap seeds Monitor and Keyboard with their prices"() {
        when:
        def seededId = { String name -> Price.withCriteria { product { eq 'name', name } }[0].product.id }
        // seededId takes the first stored Price whose product has this name and returns that
        // product's id, so each name needs at least one seeded price.
        def monitor = seededId('Monitor')
        def keyboard = seededId('Keyboard')

        then:
        productService.getNumberOfPricesCollected(monitor) == 3
        productService.getIdealPrice(monitor) == 0
        productService.getNumberOfPricesCollected(keyboard) == 8
        productService.getLowestPrice(keyboard) == 30
        productService.getIdealPrice(keyboard) == 78
    }
}
