/*
 * The mapper DataBindingUtil creates for the app. It merges the app's own mapper
 * (to.valreza.android.DataBinderMapperImpl), which turns layout ids and root tags into the binding
 * classes of app.databinding; that mapper brings in the library mappers it depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new to.valreza.android.DataBinderMapperImpl());
  }
}
