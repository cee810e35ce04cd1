/*
 * Two constants naming a data format: string or byte.
 */
package ais;

public enum DataFormat {
	DATA_STRING,
	DATA_BYTE
}
