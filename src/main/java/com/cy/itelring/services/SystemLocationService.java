package com.cy.itelring.services;

/**
 * The service's location helper; the app names the type only.
 */
public class SystemLocationService {
}
