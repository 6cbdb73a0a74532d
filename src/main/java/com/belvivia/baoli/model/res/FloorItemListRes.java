/*
 * Serializable class declared with no fields or methods, so instances carry no data.
 */
package com.belvivia.baoli.model.res;

import java.io.Serializable;

public class FloorItemListRes implements Serializable {
}
