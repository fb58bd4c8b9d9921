package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper base under the names the app and iapv4 mappers use (getDataBinderMappers,
 * getDataBinderForViews), joined to the runtime's androidx.databinding.DataBinderMapper; the core
 * mapper extends it for the defaults of getLayoutId and convertBrIdToString.
 */
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {

  // A mapper overrides these or the runtime's own names (collectDependencies, getDataBinder); both reach the runtime.
  public List<androidx.databinding.DataBinderMapper> getDataBinderMappers() {
    return new ArrayList<androidx.databinding.DataBinderMapper>();
  }

  public BindingBase getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  public BindingBase getDataBinderForViews(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    return getDataBinderMappers();
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    return getDataBinder((DataBindingComponent) component, view, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    return getDataBinderForViews(component, views, layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
