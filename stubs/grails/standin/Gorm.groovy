/*
 * Stand-in for GORM, Grails' domain layer, which no registry here serves. setUp gives a domain
 * class the members that prizy calls: the map constructor that binds like Grails (a String to a
 * number property), id, errors, the properties that belongsTo declares, save(), withCriteria and
 * where, on an in-memory store that keeps each saved instance. save() validates the constraints;
 * as in GORM, a property that is not marked nullable: true is required.
 */
package grails.standin

import org.springframework.validation.BeanPropertyBindingResult
import org.springframework.validation.Errors
import org.springframework.validation.FieldError

import java.lang.reflect.Modifier

class Gorm {

    static final Map<String, String> MESSAGES = [
            nullable: 'must not be null',
            blank   : 'must not be blank',
            unsaved : 'refers to an instance that is not saved']

    /** Saved instances by domain class, in the order of their first save. */
    static final Map<Class, List> rows = [:].withDefault { [] }

    static void setUp(Class type) {
        Map belongsTo = type.declaredFields*.name.contains('belongsTo') ? type.belongsTo : [:]
        Closure rules = type.constraints.clone()
        rules.resolveStrategy = Closure.DELEGATE_FIRST
        rules.delegate = new Constraints()
        rules()
        Map<String, Map> constraints = rules.delegate.rules
        List<String> properties = type.declaredFields.findAll {
            !it.synthetic && !(it.modifiers & (Modifier.STATIC | Modifier.TRANSIENT))
        }*.name + belongsTo.keySet()

        def domain = type.metaClass
        (['id', 'errors'] + belongsTo.keySet()).each { domain."$it" = null }
        domain.constructor = { Map values ->
            def instance = type.getDeclaredConstructor().newInstance()
            values.each { name, value ->
                Class propertyType = instance.metaClass.getMetaProperty(name).type
                instance[name] = value instanceof String && Number.isAssignableFrom(propertyType) ? value.asType(propertyType) : value
            }
            instance
        }
        domain.save = { ->
            def instance = delegate
            instance.errors = validate(instance, properties, constraints, belongsTo.keySet())
            if (instance.errors.hasErrors()) {
                return null
            }
            if (instance.id == null) {
                rows[type] << instance
                instance.id = rows[type].size() as Long
            }
            instance
        }
        domain.static.withCriteria = { Closure criteria -> new Query(type, new Criteria(criteria)).list() }
        domain.static.where = { Closure criteria -> new Query(type, new Criteria(criteria)) }
    }

    private static Errors validate(instance, List<String> properties, Map<String, Map> constraints, Set associations) {
        Errors errors = new BeanPropertyBindingResult(instance, instance.class.name)
        properties.each { name ->
            def value = instance[name]
            Map rule = constraints[name] ?: [:]
            String code = null
            if (value == null) {
                code = rule.nullable ? null : 'nullable'
            } else if (rule.blank == false && value instanceof String && !value.trim()) {
                code = 'blank'
            } else if (name in associations && value.id == null) {
                code = 'unsaved'
            }
            if (code) {
                errors.addError(new FieldError(instance.class.name, name, value, false, [code] as String[], null, "$name ${MESSAGES[code]}"))
            }
        }
        errors
    }
}

/** The rules of each property that a constraints closure names. */
class Constraints {

    final Map<String, Map> rules = [:]

    def methodMissing(String property, args) {
        rules[property] = args[0]
    }
}

/** The criteria of a criteria closure: eq, and an association's name with a closure of criteria for its value. */
class Criteria {

    private final List<Closure> tests = []

    Criteria(Closure criteria) {
        Closure body = criteria.clone()
        body.resolveStrategy = Closure.DELEGATE_FIRST
        body.delegate = this
        body()
    }

    void eq(String property, value) {
        tests << { row -> row?."$property" == value }
    }

    def methodMissing(String association, args) {
        Criteria inner = new Criteria(args[0])
        tests << { row -> inner.matches(row?."$association") }
    }

    boolean matches(row) {
        tests.every { it(row) }
    }
}

/** The saved instances of a domain class that meet some criteria. */
class Query {

    final Class type
    final Criteria criteria

    Query(Class type, Criteria criteria) {
        this.type = type
        this.criteria = criteria
    }

    List list(Map params = [:]) {
        List found = Gorm.rows[type].findAll { criteria.matches(it) }
        if (params.sort) {
            found.sort { it."$params.sort" }
            if (params.order == 'desc') {
                found = found.reverse()
            }
        }
        params.max ? found.take(params.max) : found
    }

    def find(Map params) {
        list(params)[0]
    }

    Integer count() {
        list().size()
    }
}
