/*
 * Describes a named field together with at most one annotation per annotation type, looked up by
 * that type. Instances come either from of, with no annotations, or from a Builder that gathers
 * annotations and freezes a copy on build. Equality and hashing cover both the name and the
 * annotation map.
 */
package app.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
  private final String name;
  private final Map properties;

  private FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  public static Builder builder(String name) {
    return new Builder(name);
  }

  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  public String getName() { return name; }

  /**
   * Returns null when no annotation of that type was added, including for every type on a
   * descriptor made by of.
   */
  public Annotation getProperty(Class annotationClass) {
    return (Annotation) properties.get(annotationClass);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FieldDescriptor)) return false;

    FieldDescriptor other = (FieldDescriptor) o;
    // True only when both the name and the whole map match; a null name throws here and in
    // hashCode.
    return !name.equals(other.name) || !properties.equals(other.properties)
        ? false
        : true;
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 31 + properties.hashCode();
  }

  @Override
  public String toString() {
    return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
  }

  public final static class Builder {
    private final String name;
    private Map properties = null;

    Builder(String name) {
      this.name = name;
    }

    public FieldDescriptor build() {
      // The map is copied, so addProperty calls made after build don't reach a descriptor already
      // built.
      return new FieldDescriptor(name, properties == null
          ? Collections.emptyMap()
          : Collections.unmodifiableMap(new HashMap(properties)));
    }

    public Builder addProperty(Annotation annotation) {
      if (properties == null) {
        properties = new HashMap();
      }

      // Keyed by the annotation's type, so a second annotation of the same type replaces the
      // first.
      properties.put(annotation.annotationType(), annotation);
      return this;
    }
  }
}
