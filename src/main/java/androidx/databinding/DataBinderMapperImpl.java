package androidx.databinding;

/**
 * The mapper the data-binding runtime (DataBindingUtil) loads by this name: it merges the modules'
 * mappers (each mapper's dependencies are added too, once per class). The app module's mapper (which adds
 * the core, ads and iapv4 ones) is added with them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new mini.moon.iapv4.DataBinderMapperImpl());
    addMapper(new mini.moon.ads.DataBinderMapperImpl());
    addMapper(new mini.tools.mcpemods.DataBinderMapperImpl());
  }
}
