/*
 * Empty class whose only content is the data binding build-info annotation.
 */
package app.binding;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingKeep {
}
