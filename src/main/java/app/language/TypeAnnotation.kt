package app.language

/**
 * Marker annotation for classes and type usages.
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.TYPE,
)
/**
 * RUNTIME retention keeps the annotation readable through reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class TypeAnnotation
