/*
 * Reads the template entries from the "templates" JSON field and hands out their models, leaving
 * out any template without a usable name.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.models.Template;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServiceTemplate;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class TemplateResponse extends AResponse {
    private static final Logger log = LoggerFactory.getLogger(TemplateResponse.class);

    private final ServiceTemplate[] templates;

    @JsonCreator
    public TemplateResponse(@JsonProperty("result") Result result, @JsonProperty("templates") ServiceTemplate[] templates) {
        super(result);
        this.templates = templates;
    }

    /**
     * Builds a new array on each call in entry order; a name that trimToNull turns into null, such
     * as "   ", drops that template, so three entries with one blank name give an array of two.
     */
    public Template[] getTemplates() {
        List<Template> templateList = new ArrayList<Template>();

        // templates without a name (null or blank) are skipped
        for (ServiceTemplate template : templates) {
            Template t = template.getTemplate();
            if (StringUtils.trimToNull(t.getName()) != null)
                templateList.add(t);
        }

        return templateList.toArray(new Template[templateList.size()]);
    }
}
