/*
 * Dagger module with no bindings of its own; it only brings in those of DataModule.
 */
package lv.lmt.viva.entapp.presenters;

import dagger.Module;

import lv.lmt.viva.entapp.data_managers.DataModule;

@Module(includes = {DataModule.class})
public class PresentersModule {
}
