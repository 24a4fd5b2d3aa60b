package app.base;

/**
 * APP模块的标记接口<br/>
 */
public interface AppMarker {

}
