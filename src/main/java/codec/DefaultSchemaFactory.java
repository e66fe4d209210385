/*
 * Holds one shared SchemaFactory instance in the INSTANCE constant.
 */
package codec;

public final class DefaultSchemaFactory implements SchemaFactory {
    public static final SchemaFactory INSTANCE = new DefaultSchemaFactory();
}
