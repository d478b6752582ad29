/*
 * Stand-in for the Grails host, which no registry here serves: starts prizy with its real classes
 * as Grails would. It sets up the domain classes with the GORM stand-in, creates the beans, gives
 * BootStrap its log and runs init at start and destroy at stop, gives controllers the controller
 * API (response, redirect) and answers request paths in the /$controller/$action form. main starts
 * it, answers each path given on the command line by printing the response, and stops it.
 */
package grails.standin

import com.tortelix.prizy.FirstProductService
import com.tortelix.prizy.Price
import com.tortelix.prizy.Product
import com.tortelix.prizy.ProductController
import org.apache.commons.logging.LogFactory
import org.springframework.mock.web.MockHttpServletResponse
import org.springframework.mock.web.MockServletContext

class Host {

    /** Controller classes by the name that request paths give them. */
    final Map<String, Class> controllers = [product: ProductController]
    final Map<String, Object> beans = [:]
    private bootStrap

    Host start() {
        [Product, Price].each { Gorm.setUp(it) }
        controllers.each { name, type -> setUpController(name, type) }
        beans.productService = new FirstProductService()
        Class bootStrapClass = Class.forName('BootStrap')
        def log = LogFactory.getLog(bootStrapClass)
        bootStrapClass.metaClass.getLog = { -> log }
        bootStrap = bootStrapClass.newInstance()
        bootStrap.init(new MockServletContext())
        this
    }

    void stop() {
        bootStrap.destroy()
    }

    /** Sets each property of the object that is named like a bean to that bean, as Grails injects by name. */
    def autowire(object) {
        beans.each { name, bean ->
            if (object.hasProperty(name)) {
                object[name] = bean
            }
        }
        object
    }

    MockHttpServletResponse handle(String path) {
        def (name, action) = path.tokenize('/')
        Class type = controllers[name]
        if (type?.declaredMethods?.any { it.name == action && !it.parameterCount }) {
            def controller = autowire(type.newInstance())
            controller."$action"()
            return controller.response
        }
        def response = new MockHttpServletResponse()
        response.sendError(404, "No action at $path")
        response
    }

    private static void setUpController(String name, Class type) {
        Map responses = new WeakHashMap()
        type.metaClass.getResponse = { -> responses.computeIfAbsent(delegate) { new MockHttpServletResponse() } }
        type.metaClass.redirect = { Map args -> delegate.response.sendRedirect("/$name/$args.action") }
    }

    static void main(String[] args) {
        Host host = new Host().start()
        args.each { path ->
            def response = host.handle(path)
            println "$path: $response.status ${response.redirectedUrl ?: response.errorMessage ?: response.contentAsString}"
        }
        host.stop()
    }
}
