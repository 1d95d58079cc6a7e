/*
 * Picks a color resource for the given TemplateTheme and wraps it in a HomePageTemplateContainer.
 */
package app.homepage4;

import com.elvalia.homepagelib.ColorResources;
import com.elvalia.homepagelib.template.HomePageTemplate;
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme;

import kotlin.NoWhenBranchMatchedException;

public final class ContainerMapper {

    public final HomePageTemplate.HomePageTemplateContainer createContainer(TemplateTheme themeName) {

        return new HomePageTemplate.HomePageTemplateContainer(
            getContainerColor(themeName)
        );
    }

    /**
     * LIGHT maps to hpt_container_color_light and DARK to hpt_container_color; any other constant
     * throws NoWhenBranchMatchedException, and a null theme throws NullPointerException when the
     * switch runs.
     */
    public final int getContainerColor(TemplateTheme theme) {
        switch (theme) {
            case LIGHT:
                return ColorResources.hpt_container_color_light;
            case DARK:
                return ColorResources.hpt_container_color;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
