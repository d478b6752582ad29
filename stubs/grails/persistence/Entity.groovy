/*
 * Stand-in for Grails' grails.persistence.Entity: marks a domain class. The host sets up its
 * domain classes with the GORM stand-in (grails.standin.Gorm), so the mark itself does nothing.
 */
package grails.persistence

@interface Entity {
}
