/*
 * Acts as the Hilt view model component. It is built from a SavedStateHandle and a
 * ViewModelLifecycle and keeps the app-wide AppComponent and the handle. The constructor creates
 * 95 SwitchingProvider2 objects, each given its own index from 0 to 94. getHiltViewModelMap pairs
 * slot i with SwitchingProvider2.VIEW_MODEL_CLASSES[i], so the index given to each provider and
 * the order of that array must match. viewModelKeys lists the same classes with the value TRUE,
 * and the static access methods give callers the saved state handle and a helper object built from
 * the application.
 */
package at.dravolio.mbanking.app;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

/**
 * This object is what Hilt's view model factory reaches through ViewModelFactoriesEntryPoint to
 * get the class-to-provider maps below.
 */
public final class ViewModelCImpl
        implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.internal.GeneratedComponent
{
  /**
   * App-wide component; every provider slot receives this same instance.
   */
  public final AppComponent appComponent;

  /**
   * Never null, because the Builder refuses a null or missing handle.
   */
  public final SavedStateHandle savedStateHandle;
  /**
   * Every slot field follows one pattern: providerSlotN holds a SwitchingProvider2 created with
   * index N, and its position N in getHiltViewModelMap's array must equal that index. Adding a
   * view model therefore means adding a field, a constructor line with the next index and an array
   * entry, all in step with VIEW_MODEL_CLASSES.
   */
  public final SwitchingProvider2 providerSlot0;

  public final SwitchingProvider2 providerSlot1;

  public final SwitchingProvider2 providerSlot2;

  public final SwitchingProvider2 providerSlot3;

  public final SwitchingProvider2 providerSlot4;

  public final SwitchingProvider2 providerSlot5;

  public final SwitchingProvider2 providerSlot6;

  public final SwitchingProvider2 providerSlot7;

  public final SwitchingProvider2 providerSlot8;

  public final SwitchingProvider2 providerSlot9;

  public final SwitchingProvider2 providerSlot10;

  public final SwitchingProvider2 providerSlot11;

  public final SwitchingProvider2 providerSlot12;

  public final SwitchingProvider2 providerSlot13;

  public final SwitchingProvider2 providerSlot14;

  public final SwitchingProvider2 providerSlot15;

  public final SwitchingProvider2 providerSlot16;

  public final SwitchingProvider2 providerSlot17;

  public final SwitchingProvider2 providerSlot18;

  public final SwitchingProvider2 providerSlot19;

  public final SwitchingProvider2 providerSlot20;

  public final SwitchingProvider2 providerSlot21;

  public final SwitchingProvider2 providerSlot22;

  public final SwitchingProvider2 providerSlot23;

  public final SwitchingProvider2 providerSlot24;

  public final SwitchingProvider2 providerSlot25;

  public final SwitchingProvider2 providerSlot26;

  public final SwitchingProvider2 providerSlot27;

  public final SwitchingProvider2 providerSlot28;

  public final SwitchingProvider2 providerSlot29;

  public final SwitchingProvider2 providerSlot30;

  public final SwitchingProvider2 providerSlot31;

  public final SwitchingProvider2 providerSlot32;

  public final SwitchingProvider2 providerSlot33;

  public final SwitchingProvider2 providerSlot34;

  public final SwitchingProvider2 providerSlot35;

  public final SwitchingProvider2 providerSlot36;

  public final SwitchingProvider2 providerSlot37;

  public final SwitchingProvider2 providerSlot38;

  public final SwitchingProvider2 providerSlot39;

  public final SwitchingProvider2 providerSlot40;

  public final SwitchingProvider2 providerSlot41;

  public final SwitchingProvider2 providerSlot42;

  public final SwitchingProvider2 providerSlot43;

  public final SwitchingProvider2 providerSlot44;

  public final SwitchingProvider2 providerSlot45;

  public final SwitchingProvider2 providerSlot46;

  public final SwitchingProvider2 providerSlot47;

  public final SwitchingProvider2 providerSlot48;

  public final SwitchingProvider2 providerSlot49;

  public final SwitchingProvider2 providerSlot50;

  public final SwitchingProvider2 providerSlot51;

  public final SwitchingProvider2 providerSlot52;

  public final SwitchingProvider2 providerSlot53;

  public final SwitchingProvider2 providerSlot54;

  public final SwitchingProvider2 providerSlot55;

  public final SwitchingProvider2 providerSlot56;

  public final SwitchingProvider2 providerSlot57;

  public final SwitchingProvider2 providerSlot58;

  public final SwitchingProvider2 providerSlot59;

  public final SwitchingProvider2 providerSlot60;

  public final SwitchingProvider2 providerSlot61;

  public final SwitchingProvider2 providerSlot62;

  public final SwitchingProvider2 providerSlot63;

  public final SwitchingProvider2 providerSlot64;

  public final SwitchingProvider2 providerSlot65;

  public final SwitchingProvider2 providerSlot66;

  public final SwitchingProvider2 providerSlot67;

  public final SwitchingProvider2 providerSlot68;

  public final SwitchingProvider2 providerSlot69;

  public final SwitchingProvider2 providerSlot70;

  public final SwitchingProvider2 providerSlot71;

  public final SwitchingProvider2 providerSlot72;

  public final SwitchingProvider2 providerSlot73;

  public final SwitchingProvider2 providerSlot74;

  public final SwitchingProvider2 providerSlot75;

  public final SwitchingProvider2 providerSlot76;

  public final SwitchingProvider2 providerSlot77;

  public final SwitchingProvider2 providerSlot78;

  public final SwitchingProvider2 providerSlot79;

  public final SwitchingProvider2 providerSlot80;

  public final SwitchingProvider2 providerSlot81;

  public final SwitchingProvider2 providerSlot82;

  public final SwitchingProvider2 providerSlot83;

  public final SwitchingProvider2 providerSlot84;

  public final SwitchingProvider2 providerSlot85;

  public final SwitchingProvider2 providerSlot86;

  public final SwitchingProvider2 providerSlot87;

  public final SwitchingProvider2 providerSlot88;

  public final SwitchingProvider2 providerSlot89;

  public final SwitchingProvider2 providerSlot90;

  public final SwitchingProvider2 providerSlot91;

  public final SwitchingProvider2 providerSlot92;

  public final SwitchingProvider2 providerSlot93;

  /**
   * Highest index; counting slot 0, this makes 95 slots in all.
   */
  public final SwitchingProvider2 providerSlot94;
  public ViewModelCImpl(AppComponent appComponent, ActivityRetainedComponentManager activityRetainedComponentManager,
                         SavedStateHandle savedStateHandleParam) {
    this.appComponent = appComponent;

    // The handle is stored before the slots are made. Each slot receives this, and a slot used
    // while the constructor is still running would read fields that are not yet set.
    this.savedStateHandle = savedStateHandleParam;





    // Each SwitchingProvider2 gets the app component, this component and its index; for example
    // providerSlot3 is made with 3 and is later paired with VIEW_MODEL_CLASSES[3].
    this.providerSlot0 = new SwitchingProvider2(appComponent, this, 0);
    this.providerSlot1 = new SwitchingProvider2(appComponent, this, 1);
    this.providerSlot2 = new SwitchingProvider2(appComponent, this, 2);
    this.providerSlot3 = new SwitchingProvider2(appComponent, this, 3);
    this.providerSlot4 = new SwitchingProvider2(appComponent, this, 4);
    this.providerSlot5 = new SwitchingProvider2(appComponent, this, 5);
    this.providerSlot6 = new SwitchingProvider2(appComponent, this, 6);
    this.providerSlot7 = new SwitchingProvider2(appComponent, this, 7);
    this.providerSlot8 = new SwitchingProvider2(appComponent, this, 8);
    this.providerSlot9 = new SwitchingProvider2(appComponent, this, 9);
    this.providerSlot10 = new SwitchingProvider2(appComponent, this, 10);
    this.providerSlot11 = new SwitchingProvider2(appComponent, this, 11);
    this.providerSlot12 = new SwitchingProvider2(appComponent, this, 12);
    this.providerSlot13 = new SwitchingProvider2(appComponent, this, 13);
    this.providerSlot14 = new SwitchingProvider2(appComponent, this, 14);
    this.providerSlot15 = new SwitchingProvider2(appComponent, this, 15);
    this.providerSlot16 = new SwitchingProvider2(appComponent, this, 16);
    this.providerSlot17 = new SwitchingProvider2(appComponent, this, 17);
    this.providerSlot18 = new SwitchingProvider2(appComponent, this, 18);
    this.providerSlot19 = new SwitchingProvider2(appComponent, this, 19);
    this.providerSlot20 = new SwitchingProvider2(appComponent, this, 20);
    this.providerSlot21 = new SwitchingProvider2(appComponent, this, 21);
    this.providerSlot22 = new SwitchingProvider2(appComponent, this, 22);
    this.providerSlot23 = new SwitchingProvider2(appComponent, this, 23);
    this.providerSlot24 = new SwitchingProvider2(appComponent, this, 24);
    this.providerSlot25 = new SwitchingProvider2(appComponent, this, 25);
    this.providerSlot26 = new SwitchingProvider2(appComponent, this, 26);
    this.providerSlot27 = new SwitchingProvider2(appComponent, this, 27);
    this.providerSlot28 = new SwitchingProvider2(appComponent, this, 28);
    this.providerSlot29 = new SwitchingProvider2(appComponent, this, 29);
    this.providerSlot30 = new SwitchingProvider2(appComponent, this, 30);
    this.providerSlot31 = new SwitchingProvider2(appComponent, this, 31);
    this.providerSlot32 = new SwitchingProvider2(appComponent, this, 32);
    this.providerSlot33 = new SwitchingProvider2(appComponent, this, 33);
    this.providerSlot34 = new SwitchingProvider2(appComponent, this, 34);
    this.providerSlot35 = new SwitchingProvider2(appComponent, this, 35);
    this.providerSlot36 = new SwitchingProvider2(appComponent, this, 36);
    this.providerSlot37 = new SwitchingProvider2(appComponent, this, 37);
    this.providerSlot38 = new SwitchingProvider2(appComponent, this, 38);
    this.providerSlot39 = new SwitchingProvider2(appComponent, this, 39);
    this.providerSlot40 = new SwitchingProvider2(appComponent, this, 40);
    this.providerSlot41 = new SwitchingProvider2(appComponent, this, 41);
    this.providerSlot42 = new SwitchingProvider2(appComponent, this, 42);
    this.providerSlot43 = new SwitchingProvider2(appComponent, this, 43);
    this.providerSlot44 = new SwitchingProvider2(appComponent, this, 44);
    this.providerSlot45 = new SwitchingProvider2(appComponent, this, 45);
    this.providerSlot46 = new SwitchingProvider2(appComponent, this, 46);
    this.providerSlot47 = new SwitchingProvider2(appComponent, this, 47);
    this.providerSlot48 = new SwitchingProvider2(appComponent, this, 48);
    this.providerSlot49 = new SwitchingProvider2(appComponent, this, 49);
    this.providerSlot50 = new SwitchingProvider2(appComponent, this, 50);
    this.providerSlot51 = new SwitchingProvider2(appComponent, this, 51);
    this.providerSlot52 = new SwitchingProvider2(appComponent, this, 52);
    this.providerSlot53 = new SwitchingProvider2(appComponent, this, 53);
    this.providerSlot54 = new SwitchingProvider2(appComponent, this, 54);
    this.providerSlot55 = new SwitchingProvider2(appComponent, this, 55);
    this.providerSlot56 = new SwitchingProvider2(appComponent, this, 56);
    this.providerSlot57 = new SwitchingProvider2(appComponent, this, 57);
    this.providerSlot58 = new SwitchingProvider2(appComponent, this, 58);
    this.providerSlot59 = new SwitchingProvider2(appComponent, this, 59);
    this.providerSlot60 = new SwitchingProvider2(appComponent, this, 60);
    this.providerSlot61 = new SwitchingProvider2(appComponent, this, 61);
    this.providerSlot62 = new SwitchingProvider2(appComponent, this, 62);
    this.providerSlot63 = new SwitchingProvider2(appComponent, this, 63);
    this.providerSlot64 = new SwitchingProvider2(appComponent, this, 64);
    this.providerSlot65 = new SwitchingProvider2(appComponent, this, 65);
    this.providerSlot66 = new SwitchingProvider2(appComponent, this, 66);
    this.providerSlot67 = new SwitchingProvider2(appComponent, this, 67);
    this.providerSlot68 = new SwitchingProvider2(appComponent, this, 68);
    this.providerSlot69 = new SwitchingProvider2(appComponent, this, 69);
    this.providerSlot70 = new SwitchingProvider2(appComponent, this, 70);
    this.providerSlot71 = new SwitchingProvider2(appComponent, this, 71);
    this.providerSlot72 = new SwitchingProvider2(appComponent, this, 72);
    this.providerSlot73 = new SwitchingProvider2(appComponent, this, 73);
    this.providerSlot74 = new SwitchingProvider2(appComponent, this, 74);
    this.providerSlot75 = new SwitchingProvider2(appComponent, this, 75);
    this.providerSlot76 = new SwitchingProvider2(appComponent, this, 76);
    this.providerSlot77 = new SwitchingProvider2(appComponent, this, 77);
    this.providerSlot78 = new SwitchingProvider2(appComponent, this, 78);
    this.providerSlot79 = new SwitchingProvider2(appComponent, this, 79);
    this.providerSlot80 = new SwitchingProvider2(appComponent, this, 80);
    this.providerSlot81 = new SwitchingProvider2(appComponent, this, 81);
    this.providerSlot82 = new SwitchingProvider2(appComponent, this, 82);
    this.providerSlot83 = new SwitchingProvider2(appComponent, this, 83);
    this.providerSlot84 = new SwitchingProvider2(appComponent, this, 84);
    this.providerSlot85 = new SwitchingProvider2(appComponent, this, 85);
    this.providerSlot86 = new SwitchingProvider2(appComponent, this, 86);
    this.providerSlot87 = new SwitchingProvider2(appComponent, this, 87);
    this.providerSlot88 = new SwitchingProvider2(appComponent, this, 88);
    this.providerSlot89 = new SwitchingProvider2(appComponent, this, 89);
    this.providerSlot90 = new SwitchingProvider2(appComponent, this, 90);
    this.providerSlot91 = new SwitchingProvider2(appComponent, this, 91);
    this.providerSlot92 = new SwitchingProvider2(appComponent, this, 92);
    this.providerSlot93 = new SwitchingProvider2(appComponent, this, 93);
    this.providerSlot94 = new SwitchingProvider2(appComponent, this, 94);
  }

  /**
   * Returns the handle given to Builder.savedStateHandle, which the Builder already checked is not
   * null; the same object comes back on every call for one component.
   */
  public static SavedStateHandle accessSavedStateHandle(ViewModelCImpl viewModelComponent) {
    return viewModelComponent.savedStateHandle;
  }

  public static SevenZip.Compression.LZMA.b_2 accessViewModelHelper(ViewModelCImpl viewModelComponent) {
    // The application is read from the AppComponent's contextHolder through the factory's static
    // method, and checkNotNullFromProvides throws NullPointerException if that yields null.
    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponent.appComponent.contextHolder);
    dagger.internal.Preconditions.checkNotNullFromProvides(application);
    // Each call makes a new object, so two callers never share one helper.
    return new SevenZip.Compression.LZMA.b_2(application, 16);
  }

  /**
   * The keys that Hilt's view model factory checks a requested class against.
   */
  public static java.util.Map<Class<?>, Boolean> viewModelKeys() {
    // Sized to the class array, so N classes get room for N entries up front; a class listed twice
    // ends up as a single key.
    dagger.internal.MapBuilder<Class<?>, Boolean> keys = dagger.internal.MapBuilder.newMapBuilder(SwitchingProvider2.VIEW_MODEL_CLASSES.length);
    for (Class<?> viewModelClass : SwitchingProvider2.VIEW_MODEL_CLASSES) {
      keys.put(viewModelClass, Boolean.TRUE);
    }
    // The built map is read-only, and each call makes a new one.
    return keys.build();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
    // The slots are gathered in index order so that position i in this array holds providerSlot i;
    // the loop below relies on that.
    SwitchingProvider2[] slots = {
        providerSlot0, providerSlot1, providerSlot2, providerSlot3, providerSlot4, providerSlot5, providerSlot6, providerSlot7,
        providerSlot8, providerSlot9, providerSlot10, providerSlot11, providerSlot12, providerSlot13, providerSlot14, providerSlot15,
        providerSlot16, providerSlot17, providerSlot18, providerSlot19, providerSlot20, providerSlot21, providerSlot22, providerSlot23,
        providerSlot24, providerSlot25, providerSlot26, providerSlot27, providerSlot28, providerSlot29, providerSlot30, providerSlot31,
        providerSlot32, providerSlot33, providerSlot34, providerSlot35, providerSlot36, providerSlot37, providerSlot38, providerSlot39,
        providerSlot40, providerSlot41, providerSlot42, providerSlot43, providerSlot44, providerSlot45, providerSlot46, providerSlot47,
        providerSlot48, providerSlot49, providerSlot50, providerSlot51, providerSlot52, providerSlot53, providerSlot54, providerSlot55,
        providerSlot56, providerSlot57, providerSlot58, providerSlot59, providerSlot60, providerSlot61, providerSlot62, providerSlot63,
        providerSlot64, providerSlot65, providerSlot66, providerSlot67, providerSlot68, providerSlot69, providerSlot70, providerSlot71,
        providerSlot72, providerSlot73, providerSlot74, providerSlot75, providerSlot76, providerSlot77, providerSlot78, providerSlot79,
        providerSlot80, providerSlot81, providerSlot82, providerSlot83, providerSlot84, providerSlot85, providerSlot86, providerSlot87,
        providerSlot88, providerSlot89, providerSlot90, providerSlot91, providerSlot92, providerSlot93, providerSlot94
    };
    dagger.internal.MapBuilder<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = dagger.internal.MapBuilder.newMapBuilder(slots.length);
    // Pairs the i-th class with slot i, so VIEW_MODEL_CLASSES[0] maps to providerSlot0, which was
    // created with index 0. VIEW_MODEL_CLASSES must hold at least 95 entries, or indexing it
    // throws ArrayIndexOutOfBoundsException. Classes past index 94 appear in viewModelKeys but get
    // no provider here. If a class repeats, the later slot replaces the earlier one.
    for (int i = 0; i < slots.length; i++) {
      // The raw Provider cast lets a SwitchingProvider2 be stored as Provider<ViewModel>; the
      // compiler cannot check it, hence the suppressed warnings above.
      map.put(SwitchingProvider2.VIEW_MODEL_CLASSES[i], (javax.inject.Provider) slots[i]);
    }
    // A new map is built on each call, but its values are the same slot objects this component
    // holds.
    return map.build();
  }

  @Override
  public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Empty, so Hilt finds no assisted view model factory here for any class.
    return java.util.Collections.emptyMap();
  }

  /**
   * Call order: construct with the two parents, set savedStateHandle and viewModelLifecycle in
   * either order, then build(). Each setter throws NullPointerException on null and returns this
   * for chaining.
   */
  public static final class Builder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentManager activityRetainedComponent;

    /**
     * Null until savedStateHandle() is called; build() requires it.
     */
    public SavedStateHandle savedStateHandle;

    /**
     * Null until viewModelLifecycle() is called; build() requires it.
     */
    public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    public Builder(AppComponent appComponent, ActivityRetainedComponentManager activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public Builder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public Builder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelCImpl build() {
      // Both requirements are checked before construction. A missing handle or lifecycle throws
      // IllegalStateException naming the missing type, and no component is made.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      // Each call returns a new component with its own 95 fresh slots.
      return new ViewModelCImpl(appComponent, activityRetainedComponent, savedStateHandle);
    }
  }
}
