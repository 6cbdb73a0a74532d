/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.belvivia.baoli.model;

public class PTZReq {
}
