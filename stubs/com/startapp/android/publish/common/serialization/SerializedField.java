// Stand-in for the ad service's field marker: tells whether a stored field holds an object of its own.
package com.startapp.android.publish.common.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializedField {
	boolean complex() default false;
}
