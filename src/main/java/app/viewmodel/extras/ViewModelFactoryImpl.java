/*
 * A ViewModel factory that finds the first Initializer whose class equals the requested one and
 * invokes its function with the extras. When nothing matches or the function returns null, it
 * throws IllegalArgumentException naming the class.
 */
package app.viewmodel.extras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Arrays;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryImpl implements ViewModelProvider.Factory {

  public final Initializer[] initializers;

  public ViewModelFactoryImpl(Initializer... initializers) {
    Intrinsics.checkNotNullParameter(initializers, "initializers");
    this.initializers = initializers;
  }

  @Override
  public final ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
    Initializer initializer;
    // The Java class is converted to its Kotlin class so it can be compared with each
    // Initializer's clazz.
    KClass value = Reflection.getOrCreateKotlinClass(modelClass);
    Initializer[] initializerArr = this.initializers;
    // The search runs over a copy of the array; with duplicate classes, the earliest entry wins.
    Initializer[] initializerArrCopyOf = Arrays.copyOf(initializerArr, initializerArr.length);
    Intrinsics.checkNotNullParameter(initializerArrCopyOf, "initializers");
    int length = initializerArrCopyOf.length;
    int i = 0;
    while (true) {
      initializer = null;
      if (i >= length) {
        break;
      }
      Initializer candidate = initializerArrCopyOf[i];
      if (candidate.clazz.equals(value)) {
        initializer = candidate;
        break;
      }
      i++;
    }
    ViewModel viewModel = initializer != null ? (ViewModel) initializer.initializer.invoke(extras) : null;
    if (viewModel != null) {
      return viewModel;
    }
    StringBuilder sb = new StringBuilder("No initializer set for given class ");
    sb.append(value.getQualifiedName());
    throw new IllegalArgumentException(sb.toString().toString());
  }
}
