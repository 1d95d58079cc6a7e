package app.homepage4;

import com.elvalia.homepagelib.ColorIds;
import com.elvalia.homepagelib.template.HomePageTemplate;
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

public final class ContainerMapper {

    /**
     * Builds the container synchronously; its only content is the container color chosen for the
     * theme.
     */
    public final Object createContainer(TemplateTheme themeName,
            Continuation<? super HomePageTemplate.HomePageTemplateContainer> continuation) {

        return new HomePageTemplate.HomePageTemplateContainer(
            getContainerColor(themeName)
        );
    }

    /**
     * LIGHT maps to the light container color and DARK to the plain one; any other theme value
     * throws instead of falling back to a default color.
     */
    public final int getContainerColor(TemplateTheme theme) {
        switch (theme) {
            case LIGHT:
                return ColorIds.hpt_container_color_light;
            case DARK:
                return ColorIds.hpt_container_color;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
