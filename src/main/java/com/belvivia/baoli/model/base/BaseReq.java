/*
 * Empty base class, with no fields or methods, that several request classes here extend.
 */
package com.belvivia.baoli.model.base;

public class BaseReq {
}
