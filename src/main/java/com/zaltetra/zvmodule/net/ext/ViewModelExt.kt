/*
 * Returns the first type argument of obj's generic superclass; a superclass that is not
 * parameterized makes the cast throw.
 */
package com.zaltetra.zvmodule.net.ext

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * 获取当前类泛型参数中的ViewModel的class
 */
@Suppress("UNCHECKED_CAST")
fun getVmClazz(obj: Any): Class<ViewModel> {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<ViewModel>
}
