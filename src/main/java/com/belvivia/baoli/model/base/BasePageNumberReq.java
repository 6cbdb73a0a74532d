/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.belvivia.baoli.model.base;

public class BasePageNumberReq {
}
