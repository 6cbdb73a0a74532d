/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package com.belvivia.baoli.model;

public class BuriedPointReq {
}
