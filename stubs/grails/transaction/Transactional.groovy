/*
 * Stand-in for Grails' grails.transaction.Transactional: marks a service. The in-memory store of
 * the GORM stand-in has no transactions, so the mark itself does nothing.
 */
package grails.transaction

@interface Transactional {
}
