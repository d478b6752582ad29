/*
 * Stand-in for the Grails integration test container, a Spock extension for every spec: before
 * each feature it starts the host once (BootStrap included) and sets each property of the spec
 * that is named like one of the host's beans to that bean. It stops the host when the tests end.
 */
package grails.standin

import org.spockframework.runtime.extension.AbstractGlobalExtension
import org.spockframework.runtime.model.SpecInfo

class IntegrationTestContainer extends AbstractGlobalExtension {

    private static Host host

    void visitSpec(SpecInfo spec) {
        spec.allFeatures*.addIterationInterceptor { invocation ->
            host = host ?: new Host().start()
            host.autowire(invocation.instance)
            invocation.proceed()
        }
    }

    void stop() {
        host?.stop()
    }
}
