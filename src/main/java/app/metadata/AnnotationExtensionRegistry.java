/*
 * Declares protobuf-lite extension descriptors that attach extra fields to the Kotlin metadata
 * message types Package, Class, Constructor, Function, Property, EnumEntry, ValueParameter, Type
 * and TypeParameter. Most of these fields are repeated ProtoBuf.Annotation lists. Each descriptor
 * pairs a containing message's default instance with a field number and a wire type, and callers
 * read it with getExtension on a parsed message. registerAllExtensions must be applied to the
 * ExtensionRegistryLite given to the parser before parsing, because an extension missing from that
 * registry is not decoded into its typed value. The descriptors are static constants shared by
 * every caller.
 */
package app.metadata;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

/**
 * All members are static, so callers use the descriptors and registerAllExtensions without ever
 * creating an instance.
 */
public final class AnnotationExtensionRegistry {

    /**
     * Singular int32 extension on Package at field 151 with a default of 0, so reading it from a
     * Package that lacks the field returns 0 rather than null. The null message default instance
     * and the null enum map fit a plain integer value.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, java.lang.Integer> packageAnnotationVersion =
            GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Package.getDefaultInstance(),
                    0, null, null, 151, WireFormat.FieldType.INT32, java.lang.Integer.class);
    /**
     * Repeated message extension at field 150 that holds Annotation entries; the false flag marks
     * it as unpacked. Number 150 also appears on Constructor, Function, Property and other types
     * without a clash, because extension numbers are scoped to their containing message type.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> classAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Class.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false,
                    ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>>
            constructorAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Constructor.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false,
                    ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function,
            List<ProtoBuf.Annotation>>
            functionAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Function.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false,
                    ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property,
            List<ProtoBuf.Annotation>>
            propertyAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false,
                    ProtoBuf.Annotation.class);
    /**
     * On Property, 150 carries the property's own annotations, 151 its default value, 152 this
     * list and 153 the setter list. Each number must stay unique within Property: the registry
     * keys entries by containing type and number, so a reused number would make one registration
     * replace the other.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property,
            List<ProtoBuf.Annotation>>
            propertyGetterAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(), null, 152, WireFormat.FieldType.MESSAGE, false,
                    ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property,
            List<ProtoBuf.Annotation>>
            propertySetterAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(), null, 153, WireFormat.FieldType.MESSAGE, false,
                    ProtoBuf.Annotation.class);
    /**
     * Singular message extension at field 151 on Property whose default is the empty
     * Argument.Value instance. Reading it from a Property without the field therefore yields that
     * empty value rather than null, and hasExtension is what tells an absent value from an empty
     * one.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property,
            ProtoBuf.Annotation.Argument.Value>
            propertyDefaultValue =
            GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
                    ProtoBuf.Annotation.Argument.Value.getDefaultInstance(), null, 151, WireFormat.FieldType.MESSAGE,
                    ProtoBuf.Annotation.Argument.Value.class);
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry,
            List<ProtoBuf.Annotation>>
            enumEntryAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.EnumEntry.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false,
                    ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter,
            List<ProtoBuf.Annotation>>
            parameterAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.ValueParameter.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false,
                    ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type,
            List<ProtoBuf.Annotation>>
            typeAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Type.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false,
                    ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter,
            List<ProtoBuf.Annotation>>
            typeParameterAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.TypeParameter.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false,
                    ProtoBuf.Annotation.class);

    /**
     * Adds all twelve descriptors to the given registry. Running it again on the same registry
     * re-adds entries under identical containing-type and number keys, so the set of known
     * extensions stays the same.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
        registry.add(packageAnnotationVersion);
        registry.add(classAnnotation);
        registry.add(constructorAnnotation);
        registry.add(functionAnnotation);
        registry.add(propertyAnnotation);
        registry.add(propertyGetterAnnotation);
        registry.add(propertySetterAnnotation);
        registry.add(propertyDefaultValue);
        registry.add(enumEntryAnnotation);
        registry.add(parameterAnnotation);
        registry.add(typeAnnotation);
        registry.add(typeParameterAnnotation);
    }
}
