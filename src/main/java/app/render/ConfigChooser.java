/*
 * Supplies GLSurfaceView with an EGL configuration. The constructor turns the requested channel,
 * depth and stencil sizes into an EGL_NONE-terminated attribute list, and adds an ES 2
 * renderable-type pair when the version is 2. chooseConfig asks EGL twice: first for the number of
 * matching configs, then for the configs themselves. selectConfig then walks them in EGL's order
 * and returns the first one whose depth and stencil meet the request and whose colour sizes equal
 * it exactly. Every failure ends in an IllegalArgumentException instead of a null config.
 */
package app.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * @Description OpenGL ES 配置选择器
 */
public class ConfigChooser implements GLSurfaceView.EGLConfigChooser
{
    /**
     * Sets the default colour sizes: when true, the no-argument constructor asks for 8/8/8,
     * otherwise for 5/6/5.
     */
    public static final boolean DEBUG = true;
    public static final int CONTEXT_VERSION = 2;
    public static final int ES2_BIT = 4;
    // 红色位元大小
    public final int redSize;
    // 绿色位元大小
    public final int greenSize;
    // 蓝色位元大小
    public final int blueSize;
    // 透明度位元大小
    public final int alphaSize;
    // 景深大小
    public final int depthSize;
    // 模板缓冲大小
    public final int stencilSize;
    // EGL 配置列表
    public final int[] configSpec;

    public ConfigChooser()
    {
        // Alpha, depth and stencil are all 0, so any depth or stencil buffer passes selectConfig,
        // but a matching config must have no alpha bits.
        this(DEBUG ? 8 : 5, DEBUG ? 8 : 6, DEBUG ? 8 : 5, 0, 0, 0, CONTEXT_VERSION);
    }

    /**
     * @param red            红色位元大小
     * @param green          绿色位元大小
     * @param blue           蓝色位元大小
     * @param alpha          透明度位元大小
     * @param depth          景深大小
     * @param stencil        模板缓冲大小
     * @param contextVersion ES 版本
     */
    public ConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil, int contextVersion)
    {
        //配置初始化
        configSpec = appendRenderableType(new int[]{
                EGL10.EGL_RED_SIZE, red,
                EGL10.EGL_GREEN_SIZE, green,
                EGL10.EGL_BLUE_SIZE, blue,
                EGL10.EGL_ALPHA_SIZE, alpha,
                EGL10.EGL_DEPTH_SIZE, depth,
                EGL10.EGL_STENCIL_SIZE, stencil,
                EGL10.EGL_NONE
        }, contextVersion);

        redSize = red;
        greenSize = green;
        blueSize = blue;
        alphaSize = alpha;
        depthSize = depth;
        stencilSize = stencil;
    }


    /**
     * 选择配置
     */
    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display)
    {
        int[] num_config = new int[1];
        // With a null array and size 0, EGL only writes the number of matches into num_config, so
        // the array below can be sized exactly.
        if( !egl.eglChooseConfig(display, configSpec, null, 0, num_config) )
        {
            throw new IllegalArgumentException("eglChooseConfig failed");
        }

        int numConfigs = num_config[0];

        if( numConfigs <= 0 )
        {
            throw new IllegalArgumentException("No configs match configSpec");
        }

        EGLConfig[] configs = new EGLConfig[numConfigs];
        if( !egl.eglChooseConfig(display, configSpec, configs, numConfigs, num_config) )
        {
            throw new IllegalArgumentException("eglChooseConfig#2 failed");
        }

        EGLConfig config = selectConfig(egl, display, configs);
        if( config == null )
        {
            throw new IllegalArgumentException("No config chosen");
        }

        return config;
    }

    public final EGLConfig selectConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs)
    {
        for(EGLConfig config : configs)
        {
            // 找出符合需求的配置项并返回
            int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
            // Depth and stencil may exceed the request but colour must match exactly, so an
            // RGBA8888 config is skipped when 8/8/8/0 was asked for. An attribute EGL cannot read
            // counts as 0.
            if( (d >= depthSize) && (s >= stencilSize) )
            {
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                if( (r == redSize) && (g == greenSize) && (b == blueSize) && (a == alphaSize) ) return config;
            }
        }

        return null;
    }

    public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue)
    {
        int[] value = new int[1];
        return egl.eglGetConfigAttrib(display, config, attribute, value) ? value[0] : defaultValue;
    }

    public final int[] appendRenderableType(int[] configSpec, int version)
    {
        switch(version)
        {
            case CONTEXT_VERSION:
                // The EGL_NONE terminator is overwritten and moved to the end. For the 13-entry
                // list built by the constructor, tmp has 15 entries: indices 0 to 11 are copied,
                // 12 and 13 hold the renderable-type pair, and 14 holds the terminator.
                int len = configSpec.length;
                int[] tmp = new int[len + 2];
                System.arraycopy(configSpec, 0, tmp, 0, len - 1);
                tmp[len - 1] = EGL10.EGL_RENDERABLE_TYPE;
                tmp[len] = ES2_BIT;  //EGL_OPENGL_ES2_BIT
                tmp[len + 1] = EGL10.EGL_NONE;
                configSpec = tmp;
            // Any version other than 2 returns the list unchanged.
            default:
                break;
        }

        return configSpec;
    }
}
