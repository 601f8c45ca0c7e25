/*
 * Dagger implementation of ViewModelComponent, with no modules and no stored state. create and the
 * Builder both simply build an empty implementation. Its inject method leaves the given
 * MainViewModel unchanged, because the component supplies no bindings.
 */
package io.garvimex.tpe.repository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerViewModelComponent {
  private DaggerViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ViewModelComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public ViewModelComponent build() {
      return new ViewModelComponentImpl();
    }
  }

  private static final class ViewModelComponentImpl implements ViewModelComponent {
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private ViewModelComponentImpl() {

    }

    @Override
    public void inject(MainViewModel mainViewModel) {
    }
  }
}
