package com.cy.itelring.services.phone;

/**
 * The service's phone-state receiver; the app names the type only.
 */
public class PhoneStatReceiver {
}
