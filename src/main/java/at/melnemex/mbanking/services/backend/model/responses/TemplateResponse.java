/*
 * Holds the templates list, which starts empty and has no setter.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.Template;

import java.util.ArrayList;
import java.util.List;

public class TemplateResponse extends AbstractResponse {
    private List<Template> templates = new ArrayList<>();

    /**
     * Returns the live list, so changes made by callers affect this response.
     */
    public List<Template> getTemplates() {
        return this.templates;
    }
}
