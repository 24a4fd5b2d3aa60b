// Stand-in for the class the data binding build step generates in every app
// (androidx.databinding.DataBinderMapperImpl): it registers the app's own layout mapper. The
// app's mapper is app.layout.LayoutBinderMapper; it is looked up by name, as this project has no
// data binding build step and the mapper may be absent from a partial build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    static final String APP_MAPPER = "app.layout.LayoutBinderMapper";

    DataBinderMapperImpl() {
        try {
            // The generated class constructs the app mapper directly, whereas this stub finds it
            // by reflection.
            Class<?> appMapper = Class.forName(APP_MAPPER);
            addMapper((DataBinderMapper) appMapper.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Data binding mapper " + APP_MAPPER + " is not in the build", e);
        }
    }
}
