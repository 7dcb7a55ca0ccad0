package com.home.nomvc;

/**
 * Creates instances through the public no-argument constructor.
 */
public final class ClassConstractor {

    private ClassConstractor() {
    }

    /**
     * @return the new instance, or null when the class can't be created that way.
     */
    public static <T> T createNewInstance(Class<T> classToCreate) {
        try {
            return classToCreate.getConstructor().newInstance();
        } catch (Exception e) {
            // Any failure, including an exception thrown inside the constructor, gives null rather
            // than propagating.
            return null;
        }
    }
}
