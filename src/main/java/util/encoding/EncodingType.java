/*
 * Encoding choices an EncodingAnnotation can name; DEFAULT applies when none is given.
 */
package util.encoding;

public enum EncodingType {
   DEFAULT,
   SIGNED,
   FIXED;
}
