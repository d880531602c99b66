package app.core.shared.base.shipment.directions.particular

import app.ixlelio.configuration.DataFormViewModel

/** The data form of a person: name and surname, address and contact. */
class ParticularViewModel : DataFormViewModel()
