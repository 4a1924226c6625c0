package app.viewmodel.extras;

import kotlin.jvm.internal.Intrinsics;
import H5.w_2;

import java.util.Arrays;

import m0.Z_2;
import m0.b0;

public final class ViewModelFactoryImpl implements b0 {

  public final Initializer[] initializers;

  public ViewModelFactoryImpl(Initializer... initializers) {
    Intrinsics.checkNotNullParameter(initializers, "initializers");
    this.initializers = initializers;
  }

  @Override
  public final Z_2 b(Class modelClass, MutableCreationExtras extras) {
    Initializer initializer;
    H5.f_2 value = w_2.a(modelClass);
    Initializer[] initializerArr = this.initializers;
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
    Z_2 viewModel = initializer != null ? (Z_2) initializer.initializer.invoke(extras) : null;
    if (viewModel != null) {
      return viewModel;
    }
    StringBuilder sb = new StringBuilder("No initializer set for given class ");
    sb.append(value.b());
    throw new IllegalArgumentException(sb.toString().toString());
  }
}
